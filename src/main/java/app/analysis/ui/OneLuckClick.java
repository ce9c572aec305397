/*
 * Click listener that closes the given screen through ShowOneLuck.close.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.ShowOneLuck;

public class OneLuckClick implements View.OnClickListener {
	public final ShowOneLuck luck;

	public OneLuckClick(ShowOneLuck luck) {
		this.luck = luck;
	}

	public void onClick(View view) {
		ShowOneLuck.close(luck);
	}
}
