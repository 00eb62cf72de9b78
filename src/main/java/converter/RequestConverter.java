/*
 * Creates a SqliteOpenHelperImpl from fields a to e of the given configuration, passed in that
 * order.
 */
package converter;

public final class RequestConverter implements h4.e_2 {
    @Override
    public final h4.f_2 a(h4.d_2 configuration) {
        return new SqliteOpenHelperImpl(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e);
    }
}
