// Stand-in for the martaz SDK's push message screen: it shows the message's subject and detail.
package martaz.gcm;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PushMsgActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(getIntent().getStringExtra("subject") + "\n" + getIntent().getStringExtra("detail"));
		setContentView(text);
	}
}
