/*
 * Declares an empty class with no fields or behavior.
 */
package app.data.realm;

public class Placeholder { }
