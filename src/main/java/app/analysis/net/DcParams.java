package app.analysis.net;

/**
 * The signed-in user's credentials sent with each request as u_dc_l / u_dc_s.
 */
public class DcParams {

	public long dcL;

	public String dcS;

	public DcParams(long dcL, String dcS) {
		this.dcL = dcL;
		this.dcS = dcS;
	}
}
