package app.models

/**
 * Marks list rows that stand for a summary or placeholder instead of real content.
 */
interface SummaryModel
