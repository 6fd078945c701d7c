/*
 * Repository of PurposeType values that passes its database, config and converter straight to
 * RepositoryBase and adds no behaviour of its own.
 */
package consent.purpose

import ij.Serialization.ValueConverter
import jj.StoreDatabase
import mi.RepoConfig
import mi.RepositoryBase

class PurposeRepository(database: StoreDatabase, repoConfig: RepoConfig,
                        valueConverter: ValueConverter)
    : RepositoryBase<PurposeType>(database, repoConfig, valueConverter)
