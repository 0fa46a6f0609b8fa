/*
 * Click listener that ignores every tap; attaching it makes a view clickable.
 */
package app.popup;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener
{
	public NoOpClickListener2()
	{
	}

	@Override
	public void onClick(View paramView)
	{
	}
}
