/*
 * Click listener that passes any tap to ShowCsResultSample.onSampleClicked for the given screen.
 */
package app.analysis.ui;

import android.view.View;

import com.example.mls.mdsliuyao.cs.ShowCsResultSample;

public class SampleResultClick implements View.OnClickListener {
	public final ShowCsResultSample sample;

	public SampleResultClick(ShowCsResultSample sample) {
		this.sample = sample;
	}

	public void onClick(View view) {
		ShowCsResultSample.onSampleClicked(sample);
	}
}
