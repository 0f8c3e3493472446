/*
 * Supplies FavoritesViewModel with the saved favorite ids from its repository.
 */
package app.viewmodel

internal suspend fun FavoritesViewModel.getAllIds(): List<String> = repository.fetchFavoriteIds()
