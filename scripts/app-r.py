# The app's R classes. The code names R under many packages of its own (by import, or unqualified in its own
# package); each of those gets an R with the app's own resources and every AAR resource that the code names
# through R, at the ids aapt gave in the merged R.txt.
# Usage: app-r.py MERGED_R_TXT GEN_DIR MANIFEST_PACKAGE SOURCE_DIR... -- AAR_R_TXT...
import os, re, sys
args = sys.argv[1:]
merged, gen, own = args[0], args[1], args[2]
sources, aars = args[3:args.index('--')], args[args.index('--') + 1:]
types = 'anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|layout|menu|mipmap|navigation|plurals|raw|string|style|styleable|transition|xml'
use = re.compile(r'(?<![\w])R\.(' + types + r')\.(\w+)')
qualified = re.compile(r'(?<![\w.])((?:[a-z]\w*\.)+)R\.(?:' + types + r')\.\w')
aar_packages, aar_symbols = set(), set()
for txt in aars:
    manifest = open(os.path.join(os.path.dirname(txt), 'AndroidManifest.xml')).read()
    aar_packages.add(re.search(r'package="([^"]+)"', manifest).group(1))
    aar_symbols.update(tuple(l.split()[1:3]) for l in open(txt))
packages, named = set(), set()
for top in sources:
    for root, _, files in os.walk(top):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            text = open(os.path.join(root, f), errors='replace').read()
            refs = use.findall(text)
            if not refs:
                continue
            named.update(refs)
            packages.update(p.rstrip('.') for p in qualified.findall(text))
            imported = re.findall(r'^\s*import\s+([\w.]+)\.R\b', text, re.M)
            if imported:
                packages.update(imported)
            else:
                m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
                if m:
                    packages.add(m.group(1))
lines = {}
for l in open(merged):
    kind, t, name, value = l.rstrip('\n').split(' ', 3)
    if (t, name) not in aar_symbols or (t, name) in named or (t == 'styleable' and (t, name.split('_')[0]) in named):
        lines.setdefault(t, []).append(f'    public static final {kind} {name} = {value};\n')
body = ''.join(f'  public static final class {t} {{\n{"".join(ls)}  }}\n' for t, ls in lines.items())
for p in sorted(packages - aar_packages - {own, 'android'}):  # android.R is the framework's
    path = os.path.join(gen, *p.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as out:
        out.write(f'package {p};\npublic final class R {{\n{body}}}\n')
