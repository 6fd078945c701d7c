/*
 * Casts the mapper's result to AppliesData, so only a parsing-mode ResponseMapper fits.
 */
package app.suppliers

class ResponseMapperAdapter(private val mapper: ResponseMapper) : jx.f_2<Any, AppliesData>{
    override fun apply(input: Any): AppliesData = mapper.invoke(input) as AppliesData
    
}
