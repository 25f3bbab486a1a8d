/*
 * Declares a model type with no fields or methods.
 */
package app.model;

public class ResultFrame {
}
