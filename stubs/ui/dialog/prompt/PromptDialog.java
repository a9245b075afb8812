// Replacement for the prompt dialog library (not served by the reachable registries): a dialog with a title, a message
// and two buttons, told apart by colour, that stay visible and tappable with empty labels.
package ui.dialog.prompt;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PromptDialog extends Dialog {
    private static final int POSITIVE_COLOUR = 0xFF2E7D32;
    private static final int NEGATIVE_COLOUR = 0xFF757575;

    PromptDialog(PromptDialogBuilder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(16);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(text(android.R.id.title, builder.title, 20));
        layout.addView(text(android.R.id.message, builder.message, 16));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.addView(button(android.R.id.button2, builder.negativeText, builder.negativeListener, NEGATIVE_COLOUR));
        buttons.addView(button(android.R.id.button1, builder.positiveText, builder.positiveListener, POSITIVE_COLOUR));
        layout.addView(buttons);

        setContentView(layout);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    private TextView text(int id, CharSequence text, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(text);
        view.setTextSize(sizeSp);
        return view;
    }

    private Button button(int id, CharSequence text, PromptDialogListener listener, int colour) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(colour);
        button.setMinimumHeight(dp(48));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(dp(4), dp(8), dp(4), 0);
        button.setLayoutParams(params);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            }
        });
        return button;
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
