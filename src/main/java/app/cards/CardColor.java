/*
 * Names five card colours as enum constants, with no fields or methods.
 */
package app.cards;

public enum CardColor {
    Green,
    Black,
    Blank,
    Yellow,
    YellowDark
}
