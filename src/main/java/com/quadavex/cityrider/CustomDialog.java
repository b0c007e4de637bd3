/*
 * Builds a two-button dialog. The Builder collects string resource ids and click listeners, and
 * create() inflates layout show_exit, fills in its title, message and buttons, and sets that view
 * as the dialog's content. A click on either button goes to its listener with the dialog and
 * BUTTON_POSITIVE or BUTTON_NEGATIVE. Nothing here dismisses the dialog, so closing it is the
 * listener's job.
 */
package com.quadavex.cityrider;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import game.speedrace.motoracer.carracing.R;

/**
 * A dialog laid out by layout/show_exit: a title, a message and two buttons.
 */
public class CustomDialog extends Dialog
{

	public CustomDialog(Context context, int theme)
	{
		super(context, theme);
	}

	public static class Builder
	{
		private Context context;
		/**
		 * These hold resource ids, not text, and create() passes each one to setText(int). An id
		 * that was never set stays 0, which is not a valid resource.
		 */
		private int title;
		private int message;
		private int positiveButtonText;
		private int negativeButtonText;
		/**
		 * Both listeners are needed: setButton calls them without a null check, so a missing one
		 * fails only when its button is clicked, not in create().
		 */
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;

		public Builder(Context context)
		{
			this.context = context;
		}

		public Builder setTitle(int title)
		{
			this.title = title;
			return this;
		}

		public Builder setMessage(int message)
		{
			this.message = message;
			return this;
		}

		public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener)
		{
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener)
		{
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		public CustomDialog create()
		{
			CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
			// The dialog's own context carries the R.style.Dialog theme, so views inflated from it
			// pick up that theme.
			View layout = LayoutInflater.from(dialog.getContext()).inflate(R.layout.show_exit, null);
			((TextView) layout.findViewById(R.id.title)).setText(title);
			((TextView) layout.findViewById(R.id.dialogmessage)).setText(message);
			setButton(dialog, layout.findViewById(R.id.positiveButton), positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
			setButton(dialog, layout.findViewById(R.id.negativeButton), negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
			dialog.setContentView(layout);
			return dialog;
		}

		private void setButton(final CustomDialog dialog, Button button, int text, final DialogInterface.OnClickListener listener, final int which)
		{
			button.setText(text);
			// The click reaches the DialogInterface listener with the dialog as its first
			// argument, so the same listener type works as on a standard AlertDialog.
			button.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					listener.onClick(dialog, which);
				}
			});
		}
	}

}
