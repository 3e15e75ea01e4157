package BeltaLor;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;

import es.upv.dsic.gti_ia.core.ACLMessage;

/**
 * Class which provides a static set of tools for managing ACL messages.
 * It can create and manage structured (Json) ACL messages.
 * 
 * 
 */
public class BeltaLor_2  {
	
	/**
	 * Placeholder that toJsonACLM writes for absent header fields.
	 */
	public static final String _NULLVAL = "N/A";

	/**
	 * This method returns the JsonObject from a JSON message.
	 * @param message Given ACL message to obtain the object.
	 * @return Object from the incoming JSON message.
	 * 
	 */
	public static JsonObject getJsonContentACLM(ACLMessage message) {
		// Returns an empty object, not null, when the content is not JSON.
		JsonObject res = new JsonObject();
		if (isJsonACLM(message)) {
			res = Json.parse(message.getContent()).asObject();
		} 
		return res;
	}
	
	/**
	 * This method checks if an incoming ACL message is a structured (JSON) message or not.
	 * @param message Given ACL message. String in Json format. 
	 * @return True if the incoming message is a Json with certain format.
	 */
	public static boolean isJsonACLM(ACLMessage message) {
		boolean res = false;
		
		if (message==null) return false;
		try {
			// Requiring '{' rejects arrays and scalars that would parse but fail asObject. Null
			// content or a parse error throws, is logged and yields false.
			res = (message.getContent().length()>0) && (message.getContent().charAt(0)=='{') && (Json.parse(message.getContent())!=null) ;
		} catch (Exception ex) {
			System.err.println("isJsonACLM() " + ex.toString() + " " + message.getContent());
		}
		return res;
	}
	
	/**
	 * This method converts an incoming message from ACLMessage to JSON format if possible.
	 * @param msg Given ACL message.
	 * @return Message in JSON format.
	 * 
	 */
	public static JsonObject toJsonACLM( ACLMessage msg )
	{
		JsonObject res = null;
		// JSON content is nested as an object. Any other content is stored as a plain string.
		if (isJsonACLM(msg)) {

			res=new JsonObject()
					.add("performative", (msg.getPerformative()==null?BeltaLor_2._NULLVAL:msg.getPerformative()))
					.add("sender", (msg.getSender()==null?BeltaLor_2._NULLVAL:msg.getSender().getLocalName()))
					.add("receiver", (msg.getReceiver()==null?BeltaLor_2._NULLVAL:msg.getReceiver().getLocalName()))
					.add("protocol", (msg.getProtocol()==null?BeltaLor_2._NULLVAL:msg.getProtocol()))
					.add("conversation", (msg.getConversationId()==null?BeltaLor_2._NULLVAL:msg.getConversationId()))
					.add("in-reply-to", (msg.getInReplyTo()==null?BeltaLor_2._NULLVAL:msg.getInReplyTo()))
					.add("reply-with", (msg.getReplyWith()==null?BeltaLor_2._NULLVAL:msg.getReplyWith()))
					.add("content", (msg.getContent()==null?new JsonObject():Json.parse(msg.getContent()).asObject()));
		} else  {
			res=new JsonObject()
					.add("performative", (msg.getPerformative()==null?BeltaLor_2._NULLVAL:msg.getPerformative()))
					.add("sender", (msg.getSender()==null?BeltaLor_2._NULLVAL:msg.getSender().getLocalName()))
					.add("receiver", (msg.getReceiver()==null?BeltaLor_2._NULLVAL:msg.getReceiver().getLocalName()))
					.add("protocol", (msg.getProtocol()==null?BeltaLor_2._NULLVAL:msg.getProtocol()))
					.add("conversation", (msg.getConversationId()==null?BeltaLor_2._NULLVAL:msg.getConversationId()))
					.add("in-reply-to", (msg.getInReplyTo()==null?BeltaLor_2._NULLVAL:msg.getInReplyTo()))
					.add("reply-with", (msg.getReplyWith()==null?BeltaLor_2._NULLVAL:msg.getReplyWith()))
					.add("content", msg.getContent());
		}
		return res;
	}
	
	/**
	 * This method returns the ACLMessage that can be sent to respond to a certain ACLMessage.
	 * It is used for generating the answer to a conversation.
	 * @param incoming Previous message to which generate the answer.
	 * @return Outgoing message to send.
	 * 
	 */
	public static ACLMessage respondTo(ACLMessage incoming) {
		// Sender and receiver are swapped and reply-with becomes in-reply-to, so isAnswerTo will
		// match the reply against the incoming message. No performative is set.
		ACLMessage outgoing = new ACLMessage();
		outgoing.setReceiver(incoming.getSender());
		outgoing.setSender(incoming.getReceiver());
		outgoing.setContent("");
		if (incoming.getConversationId()!= null) {
			outgoing.setConversationId(incoming.getConversationId());
		}
		if (incoming.getReplyWith()!= null) {
			outgoing.setInReplyTo(incoming.getReplyWith());
		}		
		if (incoming.getProtocol()!= null) {
			outgoing.setProtocol(incoming.getProtocol());
		}
		return outgoing;
	}
	
	/**
	 * This method checks if the second incoming ACLMessage if an answer of the first one.
	 * It is used for detecting the sense of the conversation.
	 * @param incoming Received ACLMessage to check if it is an answer to the sent one.
	 * @param sent Sent ACLMessage.
	 * @return True if the incoming message is an answer of the previous one.
	 * False otherwise.
	 * 
	 */
	public static boolean isAnswerTo(ACLMessage incoming, ACLMessage sent) {
		try {
			// A null conversation id, protocol or in-reply-to on the incoming message throws and
			// is caught, so such messages never count as answers.
			return (incoming.getConversationId().equals(sent.getConversationId()) && incoming.getProtocol().equals(sent.getProtocol()) && incoming.getInReplyTo().equals(sent.getReplyWith()));
		} catch (Exception Ex) {
			return false;
		}
	}
	
	/**
	 * This method secures the incoming message and converts possible null values to empty string.
	 * It is used for preparing the message to send and avoiding future errors in communication.
	 * @param incoming Given message to secure.
	 * @return Incoming message secured.
	 * 
	 */
	public static ACLMessage secureACLM (ACLMessage incoming) {
		// Mutates the given message and returns the same instance.
		incoming.setContent( (incoming.getContent()==null?"":incoming.getContent()) );
		incoming.setEncoding( (incoming.getEncoding()==null?"":incoming.getEncoding()) );
		incoming.setConversationId( (incoming.getConversationId()==null?"":incoming.getConversationId()) );
		incoming.setOntology( (incoming.getOntology()==null?"":incoming.getOntology()) );
		incoming.setReplyWith( (incoming.getReplyWith()==null?"":incoming.getReplyWith()) );
		incoming.setInReplyTo( (incoming.getInReplyTo()==null?"":incoming.getInReplyTo()) );
		incoming.setProtocol( (incoming.getProtocol()==null?"":incoming.getProtocol()) );
		
		return incoming;
	}

}
