package app.ui.injection;

/**
 * Класс, содержащий в себе ссылки на стили.
 */
public abstract class StyleResources {

    /**
     * Values must equal the generated style ids, or the wrong style is applied.
     */
    public static int styleRes1 = 2132017447;
    public static int styleRes2 = 2132017676;
    public static int styleRes3 = 2132017677;
}
