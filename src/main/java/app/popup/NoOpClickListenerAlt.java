/*
 * Click listener that does nothing; attaching it makes a view clickable.
 */
package app.popup;

import android.view.View;

public final class NoOpClickListenerAlt implements View.OnClickListener
{
	public NoOpClickListenerAlt()
	{
	}

	@Override
	public void onClick(View paramView)
	{
	}
}
