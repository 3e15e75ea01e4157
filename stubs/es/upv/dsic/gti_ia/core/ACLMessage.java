// Stand-in for the Magentix2 platform's ACLMessage class, with only the members this project calls.
package es.upv.dsic.gti_ia.core;

/**
 * FIPA-ACL message: its performative, sender, receiver, content and conversation fields, all null
 * until set.
 */
public class ACLMessage {

	protected String  _performative;
	protected AgentID _sender;
	protected AgentID _receiver;
	protected String  _content;
	protected String  _protocol;
	protected String  _conversationId;
	protected String  _inReplyTo;
	protected String  _replyWith;
	protected String  _encoding;
	protected String  _ontology;

	/**
	 * Constructor method. Makes a message with no field set.
	 */
	public ACLMessage() {
	}

	public String getPerformative() {
		return this._performative;
	}

	public void setPerformative(String performative) {
		this._performative=performative;
	}

	public AgentID getSender() {
		return this._sender;
	}

	public void setSender(AgentID sender) {
		this._sender=sender;
	}

	public AgentID getReceiver() {
		return this._receiver;
	}

	public void setReceiver(AgentID receiver) {
		this._receiver=receiver;
	}

	public String getContent() {
		return this._content;
	}

	public void setContent(String content) {
		this._content=content;
	}

	public String getProtocol() {
		return this._protocol;
	}

	public void setProtocol(String protocol) {
		this._protocol=protocol;
	}

	public String getConversationId() {
		return this._conversationId;
	}

	public void setConversationId(String conversationId) {
		this._conversationId=conversationId;
	}

	public String getInReplyTo() {
		return this._inReplyTo;
	}

	public void setInReplyTo(String inReplyTo) {
		this._inReplyTo=inReplyTo;
	}

	public String getReplyWith() {
		return this._replyWith;
	}

	public void setReplyWith(String replyWith) {
		this._replyWith=replyWith;
	}

	public String getEncoding() {
		return this._encoding;
	}

	public void setEncoding(String encoding) {
		this._encoding=encoding;
	}

	public String getOntology() {
		return this._ontology;
	}

	public void setOntology(String ontology) {
		this._ontology=ontology;
	}
}
