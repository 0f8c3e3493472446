package app.ui.main;

import android.content.Intent;

import app.food.model.Food;

import fi.branotor.nutritionalvalue.view.details.DetailsActivity;
import fi.branotor.nutritionalvalue.view.main.MainActivity;

import java.util.Objects;

/**
 * Click handler for a food row. It opens DetailsActivity with the food's fdcId under the "FDCID"
 * extra and returns j.i_2.a.
 */
public final class FavoriteClickHandler extends j.n.b.j_2 implements j.n.a.l_2<Food, j.i_2>
{
	public final MainActivity activity;

	public FavoriteClickHandler(final MainActivity activity)
	{
		super(1);
		this.activity = activity;
	}

	@Override
	public Object f(final Object value)
	{
		final Food it = (Food) value;
		j.n.b.i_2.e(it, "it");
		final MainActivity activity = this.activity;
		final int marker = MainActivity.classInitMarker;
		Objects.requireNonNull(activity);
		final Intent intent = new Intent(activity, DetailsActivity.class);
		intent.putExtra("FDCID", it.fdcId);
		activity.startActivity(intent);
		return j.i_2.a;
	}
}
