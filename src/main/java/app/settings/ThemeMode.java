/*
 * The three theme choices that the themeMode setting Flow carries.
 */
package app.settings;

public enum ThemeMode {
    LIGHT_THEME,
    DARK_THEME,
    SYSTEM_THEME;
}
