/*
 * Checked exception that Effect.getSKU may declare; it adds no fields or constructors.
 */
package ly.apptnew.effect;

public class EffectException extends Exception {

}
