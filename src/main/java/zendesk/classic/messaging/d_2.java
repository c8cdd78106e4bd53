/*
 * Declares an abstract class with no members, carrying only its type.
 */
package zendesk.classic.messaging;

public abstract class d_2 { }
