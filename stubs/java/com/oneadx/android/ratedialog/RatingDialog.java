// Working stand-in for the SDK's rating dialog: five stars and a Submit button, built in code.
package com.oneadx.android.ratedialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

public class RatingDialog {

    public interface RatingDialogInterFace {
        void onSubmit(float rating);

        void onDismiss();

        void onRatingChanged(float rating);
    }

    private final Context context;
    private RatingDialogInterFace listener;

    public RatingDialog(Context context) {
        this.context = context;
    }

    public void setRatingDialogListener(RatingDialogInterFace listener) {
        this.listener = listener;
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(context);
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onRatingChanged(rating));
        Button submit = new Button(context);
        submit.setText("Submit");
        submit.setOnClickListener(v -> {
            listener.onSubmit(ratingBar.getRating());
            dialog.dismiss();
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // A wrap_content width keeps the bar at exactly five stars.
        int wrap = LinearLayout.LayoutParams.WRAP_CONTENT;
        layout.addView(ratingBar, new LinearLayout.LayoutParams(wrap, wrap));
        layout.addView(submit);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> listener.onDismiss());
        dialog.show();
    }
}
