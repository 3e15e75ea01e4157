package GaldeLin;

import es.upv.dsic.gti_ia.core.AgentID;

public class GaldeLin_2 {
	
	//
	//We wrap the AgentID acess...
	//
	protected String			_alias;
	protected AgentID			_aid;		// Magentix AID

	protected static int _zombies=0;	// number of my agents...
	
	public GaldeLin_2(String name) {
		// The static counter suffix gives each instance a distinct name, for example "Bob0", then
		// "Bob1".
		this._aid=new AgentID(name+_zombies);
		this._alias=name;
		GaldeLin_2._zombies++;
	}
	
	public AgentID getAgentID() {
		return this._aid;
	}

	public String getAlias() {
		return this._alias;
	}
}
