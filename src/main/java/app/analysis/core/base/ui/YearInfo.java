package app.analysis.core.base.ui;

public class YearInfo {
	public String nameInfo = "";
	public int count;
	public int switchValue;
	public String summary = "";
	public String xi = "";
	public String xiong = "";
	public String health = "";
	public String liuqin = "";
	public String marriage = "";
	public String action = "";
}
