/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package AgentMessage;

public class AgentMessage_2 {
}
