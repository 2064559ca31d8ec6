package app.intent;

/**
 * The book's detail could not be loaded.
 */
public final class BookDetailError extends BaseIntent {
}
