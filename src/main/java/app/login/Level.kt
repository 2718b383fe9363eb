/*
 * Six plain levels, A to F, ordered by declaration and carrying no values.
 */
package app.login

enum class Level { A, B, C, D, E, F }
