/*
 * Checks BeltaLor_2's helpers: recognising JSON object content, turning a message into JSON,
 * building a reply, and blanking null fields.
 */
package BeltaLor;

import static org.junit.Assert.*;

import com.eclipsesource.json.JsonObject;

import es.upv.dsic.gti_ia.core.ACLMessage;
import es.upv.dsic.gti_ia.core.AgentID;

import org.junit.Test;

public class BeltaLor_2Test {

	static ACLMessage message(String content) {
		ACLMessage msg=new ACLMessage();
		msg.setContent(content);
		return msg;
	}

	@Test
	public void recognisesOnlyJsonObjectContent() {
		// Only content that parses to a JSON object counts. Arrays, empty, null or malformed
		// content and a null message all give false.
		assertTrue(BeltaLor_2.isJsonACLM(message("{\"a\":1}")));
		assertFalse(BeltaLor_2.isJsonACLM(message("[1,2]")));
		assertFalse(BeltaLor_2.isJsonACLM(message("")));
		assertFalse(BeltaLor_2.isJsonACLM(message(null)));
		assertFalse(BeltaLor_2.isJsonACLM(message("{not json")));
		assertFalse(BeltaLor_2.isJsonACLM(null));
		assertEquals(1, BeltaLor_2.getJsonContentACLM(message("{\"a\":1}")).get("a").asInt());
		// Content that is not a JSON object yields an empty object rather than null.
		assertTrue(BeltaLor_2.getJsonContentACLM(message("plain")).isEmpty());
	}

	@Test
	public void toJsonNestsJsonContentAndMarksAbsentFields() {
		ACLMessage msg=message("{\"a\":1}");
		msg.setSender(new AgentID("Ann"));
		JsonObject json=BeltaLor_2.toJsonACLM(msg);
		assertEquals("Ann", json.get("sender").asString());
		// Fields never set come out as the _NULLVAL string, not as JSON null or a missing key.
		assertEquals(BeltaLor_2._NULLVAL, json.get("receiver").asString());
		assertEquals(BeltaLor_2._NULLVAL, json.get("performative").asString());
		assertEquals(1, json.get("content").asObject().get("a").asInt());
		assertEquals("plain", BeltaLor_2.toJsonACLM(message("plain")).get("content").asString());
	}

	@Test
	public void replyAnswersTheMessageItRespondsTo() {
		ACLMessage sent=message("ask");
		sent.setSender(new AgentID("Ann"));
		sent.setReceiver(new AgentID("Bob"));
		sent.setConversationId("c1");
		sent.setProtocol("p");
		sent.setReplyWith("r1");
		ACLMessage reply=BeltaLor_2.respondTo(sent);
		// The reply goes back to the original sender, and isAnswerTo fails once the reply's
		// in-reply-to is cleared.
		assertEquals(new AgentID("Ann"), reply.getReceiver());
		assertTrue(BeltaLor_2.isAnswerTo(reply, sent));
		reply.setInReplyTo(null);
		assertFalse(BeltaLor_2.isAnswerTo(reply, sent));
	}

	@Test
	public void secureLeavesNoNullField() {
		// secureACLM returns a message whose seven string fields checked below are all empty
		// strings instead of null.
		ACLMessage msg=BeltaLor_2.secureACLM(new ACLMessage());
		for (String field : new String[] {msg.getContent(), msg.getEncoding(), msg.getConversationId(),
				msg.getOntology(), msg.getReplyWith(), msg.getInReplyTo(), msg.getProtocol()}) {
			assertEquals("", field);
		}
	}
}
