package app.analysis.ui;

public class LiuYearResult {
	public String summary = "";
	public String xi = "";
	public String xiong = "";
	public String health = "";
	public String liuqin = "";
	public String marriage = "";
	public String action = "";
}
