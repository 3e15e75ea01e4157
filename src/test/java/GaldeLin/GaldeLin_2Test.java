/*
 * Checks that each GaldeLin_2 is named after its alias plus a counter that grows by one with each
 * new instance.
 */
package GaldeLin;

import static org.junit.Assert.*;

import org.junit.Test;

public class GaldeLin_2Test {

	@Test
	public void eachInstanceGetsItsOwnAgentIDAndKeepsItsAlias() {
		GaldeLin_2 first=new GaldeLin_2("Bob"), second=new GaldeLin_2("Bob");
		// Cuts off the three letters of "Bob" to read the counter.
		int counter=Integer.parseInt(first.getAgentID().getLocalName().substring(3));
		assertEquals("Bob"+(counter+1), second.getAgentID().getLocalName());
		assertNotEquals(first.getAgentID(), second.getAgentID());
		assertEquals("Bob", first.getAlias());
	}
}
