package app.ui.main;

import android.content.Intent;

import app.food.model.Food;

import fi.branotor.nutritionalvalue.view.details.DetailsActivity;
import fi.branotor.nutritionalvalue.view.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

/**
 * Click handler for a food row. It opens DetailsActivity with the food's fdcId under the "FDCID"
 * extra and returns Unit.INSTANCE.
 */
public final class FavoriteClickHandler extends Lambda<Unit> implements Function1<Food, Unit>
{
	public final MainActivity activity;

	public FavoriteClickHandler(final MainActivity activity)
	{
		super(1);
		this.activity = activity;
	}

	@Override
	public Unit invoke(final Food it)
	{
		Intrinsics.checkNotNullParameter(it, "it");
		final MainActivity activity = this.activity;
		Objects.requireNonNull(activity);
		final Intent intent = new Intent(activity, DetailsActivity.class);
		intent.putExtra("FDCID", it.fdcId);
		activity.startActivity(intent);
		return Unit.INSTANCE;
	}
}
