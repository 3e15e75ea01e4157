/*
 * Checks ACLMessageQueue's order through pops, pushes and unPop at capacity, removal by position,
 * and removal of the message that answers a given message or comes from a given agent.
 */
package BeltaLor;

import static org.junit.Assert.*;

import es.upv.dsic.gti_ia.core.ACLMessage;
import es.upv.dsic.gti_ia.core.AgentID;

import org.junit.Test;

public class ACLMessageQueueTest {

	/**
	 * Every message shares conversation "c" and protocol "p", so only the sender and the
	 * in-reply-to tell them apart.
	 */
	static ACLMessage message(String sender, String inReplyTo) {
		ACLMessage msg=new ACLMessage();
		msg.setSender(new AgentID(sender));
		msg.setConversationId("c");
		msg.setProtocol("p");
		msg.setInReplyTo(inReplyTo);
		return msg;
	}

	static void assertOrder(ACLMessageQueue queue, ACLMessage... expected) {
		assertEquals(expected.length, queue.getSize());
		for (int i=0; i<expected.length; i++) {
			assertSame(expected[i], queue.get(i));
		}
	}

	@Test
	public void keepsOrderAcrossWrapAroundAndThrowsWhenFull() throws Exception {
		ACLMessageQueue queue=new ACLMessageQueue(3);
		ACLMessage a=message("A", null), b=message("B", null), c=message("C", null), d=message("D", null);
		queue.Push(a);
		queue.Push(b);
		assertSame(a, queue.Pop());
		queue.Push(c);
		queue.Push(d);
		// With three slots, one pop and four pushes take the tail past the end, yet the order
		// stays b, c, d.
		assertOrder(queue, b, c, d);
		// A full queue refuses additions at both ends with InterruptedException and keeps its
		// contents.
		assertThrows(InterruptedException.class, () -> queue.Push(a));
		assertThrows(InterruptedException.class, () -> queue.unPop(a));
		assertSame(b, queue.Pop());
		queue.unPop(a);
		assertOrder(queue, a, c, d);
	}

	@Test
	public void popAtPositionSwapsWithTheHead() throws Exception {
		ACLMessageQueue queue=new ACLMessageQueue();
		ACLMessage a=message("A", null), b=message("B", null), c=message("C", null);
		queue.Push(a);
		queue.Push(b);
		queue.Push(c);
		// Pop(2) on a, b, c moves head a into slot 2 and removes c, leaving b, a. Index 2 then
		// lies past the end and gives null.
		assertSame(c, queue.Pop(2));
		assertOrder(queue, b, a);
		assertNull(queue.Pop(2));
	}

	@Test
	public void popsAnswersAndSendersLeavingTheRest() throws Exception {
		ACLMessageQueue queue=new ACLMessageQueue();
		ACLMessage other=message("A", "x"), answer=message("B", "r1"), last=message("C", "y");
		queue.Push(other);
		queue.Push(answer);
		queue.Push(last);
		ACLMessage sent=message("Z", null);
		sent.setReplyWith("r1");
		assertSame(answer, queue.PopAnswer(sent));
		assertNull(queue.PopAnswer(sent));
		assertSame(last, queue.PopSender(new AgentID("C")));
		assertOrder(queue, other);
	}
}
