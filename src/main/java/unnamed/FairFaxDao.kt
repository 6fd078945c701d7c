package unnamed

/** The FairFax events table's DAO; no query of it is called yet. */
interface FairFaxDao
