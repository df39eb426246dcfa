package viewmodels;

/** Hilt's DefaultViewModelFactories under this name: see {@link factories.ViewModelFactories}. */
public class ViewModelFactories extends factories.ViewModelFactories {}
