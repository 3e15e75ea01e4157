/*
 * Starts a launcher from the command-line arguments, has Alice send Bob a QUERY_REF asking the
 * time, and prints that question as JSON. The reply is made an INFORM carrying the local time, put
 * in a queue, and popped back as the answer to the question.
 */
import AppLauncher.ASCIILauncher;
import BeltaLor.ACLMessageQueue;
import BeltaLor.BeltaLor_2;
import GaldeLin.GaldeLin_2;

import es.upv.dsic.gti_ia.core.ACLMessage;

/**
 * Example: starts an agent application from the console, then one agent asks another and the
 * reply is taken out of a queue as the answer to that question.
 */
public class Launch {

	public static void main(String[] args) throws Exception {
		new ASCIILauncher(args);
		GaldeLin_2 alice=new GaldeLin_2("Alice"), bob=new GaldeLin_2("Bob");

		ACLMessage question=new ACLMessage();
		question.setSender(alice.getAgentID());
		question.setReceiver(bob.getAgentID());
		question.setPerformative("QUERY_REF");
		question.setProtocol("fipa-query");
		question.setConversationId("c1");
		// The queue tests show that PopAnswer, used at the end, picks the message whose
		// in-reply-to equals this reply-with value.
		question.setReplyWith("q1");
		question.setContent("{\"ask\":\"time\"}");
		System.out.println(BeltaLor_2.toJsonACLM(question));

		ACLMessage reply=BeltaLor_2.respondTo(question);
		reply.setPerformative("INFORM");
		reply.setContent("{\"time\":\"" + java.time.LocalTime.now() + "\"}");
		ACLMessageQueue inbox=new ACLMessageQueue();
		inbox.Push(reply);
		System.out.println(BeltaLor_2.toJsonACLM(inbox.PopAnswer(question)));
	}
}
