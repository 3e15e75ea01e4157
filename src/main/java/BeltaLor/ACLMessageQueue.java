package BeltaLor;

import es.upv.dsic.gti_ia.core.ACLMessage;
import es.upv.dsic.gti_ia.core.AgentID;

/**
 * Extension of a set of ACL messages to be used as a circular queue
 * containing ACL messages for agent communications.
 * 
 */
public class ACLMessageQueue {

	/**
	 * Circular buffer: live messages occupy slots head to head+size-1, wrapping modulo dim.
	 */
	private ACLMessage[] queue;
	private int size;		//Number of elements in the queue
	private int dim;		//Size of the queue
	private int head;		//First element of the queue
	private int tail;		//Last element of the queue
	
	/**
	 * Constructor method.
	 * It creates a structure with 100 entries to store ACLMessages.
	 */
	public ACLMessageQueue() {
		dim=100;
		queue = new ACLMessage[this.dim];
		flush();
	}
	
	/**
	 * Constructor method.
	 * It creates a structure with a chosen number of entries
	 * (dimension) to store ACLMessages.
	 * @param dimension Chosen dimension of the queue.
	 * 
	 */
	public ACLMessageQueue(int dimension) {
		// dimension must be positive. 0 makes every Push and unPop throw, and a negative value
		// fails when the array is created.
		this.dim=dimension;
		queue = new ACLMessage[dim];
		flush();
	}
	
	/**
	 * Flushes the messages queue.
	 * (synchronized)
	 */
	public void flush() {
		// Java monitors are reentrant, so methods holding this lock can call the other
		// synchronized methods without deadlock.
		synchronized (this) {
			this.size=0;
			this.head=0;
			// tail starts one slot before head so the first Push wraps it onto head. With dim=100,
			// tail goes from 99 to (99+1)%100=0.
			this.tail=this.dim-1;
		}
	}
	
	/**
	 * Checks if the messages queue is empty or not.
	 * (it calls to method getSize())
	 * @return True if the size of the queue is zero (empty), false otherwise.
	 * 
	 */
	public boolean isEmpty() {
		return (getSize() == 0); 
	}
	
	/**
	 * Obtains the number of elements of the queue.
	 * (synchronized)
	 * @return Size of the messages queue.
	 */
	public int getSize() {
		synchronized(this) {
			return this.size;
		}
	}
	
	/**
	 * Gets the ACL message from the queue for a particular position.
	 * @param position Given position in the queue to obtain ACL message. Value between 0 and size-1.
	 * @return ACL message in the given position if exists, indicated by the value position.
	 * 
	 */
	public ACLMessage get(int position) {
		synchronized(this) {
			if (0<=position && position<getSize()) {
				// Maps a logical position to a slot. With head=98, position=3 and dim=100, the
				// slot is 101%100=1.
				return queue[(head+position)%dim];
			}
			else {
				return null;
			}	
		}
	}
	
	/**
	 * Sets a particular ACL message in the queue for a particular position.
	 * @param position Given position in the queue to set the ACL message. Value between 0 and size-1.
	 * @param msg ACL message to store in the given position if it exists.
	 * 
	 */
	public void set(int position, ACLMessage msg) {
		synchronized(this) {
			if (0<=position && position<getSize()) {
				queue[(head+position)%dim] = msg;
			}	
		}
	}

	
	/**
	 * Pops the element from the queue located in a specific position, usually deleting it 
	 * from the queue.
	 * (synchronized)
	 * @param position Position of the queue to pop the element from.
	 * @return ACL message poped from the given position in the queue.
	 * 
	 */
	public ACLMessage Pop(int position) {
		synchronized(this) {
			if (0<=position && position<getSize()) {
				// Swaps the target to the front and pops it, so order is not kept. [A,B,C] with
				// Pop(2) returns C and leaves [B,A].
				ACLMessage aux = get(0);
				set(0, get(position));
				set(position, aux);
				return this.Pop();
			}
			else {
				return null;
			}
		}

	}

	/**
	 * Pops the first element of the queue, usually deleting it from the queue.
	 * (synchronized)
	 * @return ACL message poped from the first position of the queue.
	 * 
	 */
	public ACLMessage Pop() {
		ACLMessage ret = null;
		synchronized(this) {
			if (getSize()>0) {
				this.size--;
				ret = this.queue[this.head];
				this.head=(this.head+1)%this.dim;
			}
		}
		return ret;
		
	}

	/**
	 * Unpops an element of the queue.
	 * (synchronized)
	 * @param msg ACL message to be unpoped.
	 * @throws InterruptedException Exception generated when the queue was full and the ACL message couldn't be unpoped.
	 * 
	 */
	public void unPop(ACLMessage msg) throws InterruptedException {
		synchronized(this) {
			// Capacity is exactly dim. A full queue is signalled with InterruptedException.
			if (getSize()>=this.dim) {
				throw new InterruptedException();
			}	
			this.size++;
			// Adding dim keeps the left operand non-negative, since Java % keeps the sign. With
			// head=0 and dim=100, head becomes 99.
			this.head=(this.head-1+this.dim)%this.dim;
			this.queue[this.head]=msg;
		}
	}
	
	/**
	 * Pops the first response element of the queue for a given content message.
	 * (synchronized)
	 * @param sent ACL message whose response is wanted to be pooped.
	 * @return ACL message poped.
	 */
	public ACLMessage PopAnswer(ACLMessage sent) {
		ACLMessage ret = null;
		
		synchronized(this) {
			// The loop stops at the first match, so the reordering done by Pop(i) never affects
			// later iterations.
			for (int i=0; i<getSize() && ret == null; i++) {
				if (BeltaLor_2.isAnswerTo(get(i), sent)) {
					ret = Pop(i);
				}
			}
		}	
		return ret;
	}
	
	/**
	 * Pops the first element of the queue for a given sender.
	 * (synchronized)
	 * @param sender Sender whose message is wanted to be pooped.
	 * @return ACL message poped.
	 * 
	 */
	public ACLMessage PopSender(AgentID sender) {
		ACLMessage ret = null;
				
		synchronized(this) {
			for (int i=0; i<getSize() && ret == null; i++) {				
				if (get(i).getSender().equals(sender)) {
					ret = Pop(i);
				}
			}
		}		
		return ret;
	}
	
	/**
	 * Adds an ACL message to the last element of the queue.
	 * (synchronized)
	 * @param msg ACL message to add to the queue.
	 * @throws InterruptedException Exception generated when the queue was full.
	 * 
	 */
	public void Push(ACLMessage msg) throws InterruptedException {
		synchronized(this) {
			if (getSize()>=this.dim) {
				throw new InterruptedException();
			}
			this.size++;
			this.tail=(this.tail+1)%this.dim;	
			this.queue[this.tail]=msg;
		}
	}

}
