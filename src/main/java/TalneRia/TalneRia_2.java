package TalneRia;

/**
 * Names of well-known agents and the administrators' virtual host, shared across the architecture.
 */
public class TalneRia_2 {

	/*
	 * List of public agents
	 */

	//Agent which manage identities in this architecture.
	public static final String AGIDMANAGER="IdentityManager";

	//Agent which manage different courses and groups in this architecture.
	public static final String AGCOURSEMANAGER="CourseManager";

	//Virtual Host for administrators
	public final static String VHADMIN="ADMIN";
}
