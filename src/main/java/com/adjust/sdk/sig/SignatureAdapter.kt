package com.adjust.sdk.sig

import coroutines.Launcher
import functions.Action
import functions.Mapper
import jobs.JobBlock
import jobs.JobOwner
import model.MappedResult
import scopes.Scopes
import transform.ResultMapping

// One delegate shared by several single-method interfaces; each method casts it to what it needs
public class SignatureAdapter(val delegate: Any) : r0_2, Action, Mapper<Any, MappedResult> {
    /**
     * A method whose cast doesn't match the delegate's type throws ClassCastException.
     */
    override fun a(p0: Any?): Any? = d_2.a(delegate as d_2, p0)
    override fun apply(p0: Any): MappedResult = (delegate as ResultMapping).invoke(p0) as MappedResult
    override fun run() {
        // Starts the delegate as a job in the app scope rather than running it inline.
        Launcher.launch(Scopes.APP, null, null, JobBlock(delegate as JobOwner, null), 3)
    }
}
