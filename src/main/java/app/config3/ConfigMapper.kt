package app.config3

import app.config5.ConfigState
import com.obnomex.component.config.domain.ConfigImpl
import io.reactivex.rxjava3.functions.Function

internal class ConfigMapper(private val config: ConfigImpl,private val kind: Int) : Function<Any, Any> {
    override fun apply(s: Any): Any {
    // The cast only checks the input: kind 0 expects ConfigState, any other kind a Map. Both
    // return config.
    when(kind){ 0->{
        s as ConfigState
        return config
    }
    else->{
        s as Map<*, *>
        return config
    }

    }
    }
}
