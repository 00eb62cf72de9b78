package serviceicon

/**
 * Which service icon type each content template uses: the first commit's ServiceIconMapper, which
 * TornadoModule binds, under the name the template factories ask for.
 */
typealias TemplateServiceIconTypeConfig = app.icons2.ServiceIconMapper
