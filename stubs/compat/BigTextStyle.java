// Stand-in for the support library's big-text notification style, under the name the files use.
package compat;

public final class BigTextStyle {
    public CharSequence bigText;
}
