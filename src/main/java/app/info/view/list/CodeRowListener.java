/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package app.info.view.list;

public interface CodeRowListener {}
