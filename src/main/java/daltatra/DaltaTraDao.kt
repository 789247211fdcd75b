package daltatra

/**
 * DAO of the user database over the DaltaTraStateRecord table (the stored volume discount state).
 * UserDatabase hands it out through daltaTraDao().
 */
interface DaltaTraDao
