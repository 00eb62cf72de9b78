# aapt v1 does not know aapt2's <macro name="m">value</macro>: replace each @macro/m by its value, drop the macros.
import pathlib, re, sys
files = list(pathlib.Path(sys.argv[1]).rglob('*.xml'))
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
values = {}
for f in files:
    values.update(macro.findall(f.read_text()))
for f in files:
    text = f.read_text()
    new = re.sub(r'@macro/([\w.]+)', lambda m: values[m.group(1)], macro.sub('', text))
    if new != text:
        f.write_text(new)
