/*
 * Plain pair of a text name and a double amount, starting as "" and 0.
 */
package app.analysis.ui;

public class NamedAmount {
	public String name = "";
	public double amount = 0d;
}
