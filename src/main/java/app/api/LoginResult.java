/*
 * Lists three login outcomes: success, failure, and a multi-factor step.
 */
package app.api;

public enum LoginResult {
    Success,
    Failure,
    MultiFactor
}
