// Stand-in for the Magentix2 platform's AgentID class, with only the members this project calls.
package es.upv.dsic.gti_ia.core;

/**
 * Identifier of an agent on the platform, equal to another one with the same name.
 */
public class AgentID {

	protected String _name;

	/**
	 * Constructor method.
	 * @param name Local name of the agent.
	 */
	public AgentID(String name) {
		this._name=name;
	}

	/**
	 * @return Local name of the agent.
	 */
	public String getLocalName() {
		return this._name;
	}

	@Override
	public boolean equals(Object other) {
		return (other instanceof AgentID) && java.util.Objects.equals(this._name, ((AgentID)other)._name);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(this._name);
	}
}
