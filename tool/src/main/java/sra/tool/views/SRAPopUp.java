/*
 * An empty marker interface that declares no methods to implement.
 */
package sra.tool.views;

public interface SRAPopUp {
	
}
