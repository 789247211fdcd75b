#!/usr/bin/env python3
"""Unpacks the Android libraries that copy-dependencies left in <target>/libs.

Every class of every AAR (classes.jar and libs/*.jar) and of every plain jar goes into
<target>/classes, so that the module's jar holds them all. Each AAR's res/ is rewritten into
<target>/aars/<name>/res for Debian's aapt (API 29, v1); <target>/aars/res-dirs.txt gives those
folders as aapt's -S arguments and <target>/aars/packages.txt the AARs' packages, joined by ':', for aapt's R classes.
"""
import io, os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
libs, classes, aars = (os.path.join(target, d) for d in ("libs", "classes", "aars"))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

shutil.rmtree(aars, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(aars)


def merge_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for info in z.infolist():
            name = info.filename
            if info.is_dir() or name.endswith("module-info.class") or re.match(
                    r"META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA|EC))$", name):
                continue
            out = os.path.join(classes, name)
            content = z.read(info)
            if os.path.exists(out):
                if not name.endswith(".kotlin_module") or open(out, "rb").read() == content:
                    continue
                n = 2
                while os.path.exists(f"{out[:-14]}_{n}.kotlin_module"):
                    n += 1
                out = f"{out[:-14]}_{n}.kotlin_module"
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(content)


# Public attributes of the framework that aapt knows (API 29).
dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
known_attrs = set(re.findall(r"spec resource 0x\w+ android:attr/(\w+): flags=0x40000000", dump))

res_dirs, packages = [], set()
for lib in sorted(os.listdir(libs)):
    path = os.path.join(libs, lib)
    if lib.endswith(".jar"):
        merge_jar(open(path, "rb").read())
        continue
    if not lib.endswith(".aar"):
        continue
    name = lib[:-4]
    out = os.path.join(aars, name)
    with zipfile.ZipFile(path) as z:
        for n in z.namelist():
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                merge_jar(z.read(n))
            elif n.startswith("res/") or n in ("AndroidManifest.xml", "R.txt"):
                if n.endswith("/"):
                    continue
                dest = os.path.join(out, "raw-" + n if n.startswith("res/") else n)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with open(dest, "wb") as f:
                    f.write(z.read(n))
    manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    packages.add(package)
    if os.path.isdir(os.path.join(out, "raw-res")):
        res_dirs.append((package, os.path.join(out, "res"), os.path.join(out, "raw-res")))

# Macros of every library, to be inlined.
macros = {}
for _, _, raw in res_dirs:
    for folder in os.listdir(raw):
        if folder.startswith("values"):
            for f in os.listdir(os.path.join(raw, folder)):
                text = open(os.path.join(raw, folder, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="(\w+)">(.*?)</macro>', text, re.S):
                    macros[m.group(1)] = m.group(2).strip()


def unknown(attr):
    return attr not in known_attrs


def rewrite_values(text):
    text = re.sub(r'<macro name="\w+">.*?</macro>', "", text, flags=re.S)
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r'<item type="id" (name="[^"]+")\s*>\s*</id>', r'<item type="id" \1/>', text)
    # redefined android: attrs take no format
    text = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r"<attr \1", text)
    # android: attrs that API 29 lacks
    text = re.sub(r'<attr name="android:(\w+)"\s*/>',
                  lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r'<attr name="android:(\w+)"\s*>.*?</attr>',
                  lambda m: "" if unknown(m.group(1)) else m.group(0), text, flags=re.S)
    text = re.sub(r'<item name="android:(\w+)"\s*>.*?</item>',
                  lambda m: "" if unknown(m.group(1)) else m.group(0), text, flags=re.S)
    text = re.sub(r'<item name="android:(\w+)"\s*/>',
                  lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r'<dimen name="(\w+)">\s*(-?[\d.]+%)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def rewrite_xml(text):
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    return text.replace('"@id/', '"@+id/')


for package, res, raw in res_dirs:
    for folder in os.listdir(raw):
        if re.search(r"-v([3-9]\d)\b", folder):
            continue
        os.makedirs(os.path.join(res, folder))
        for f in os.listdir(os.path.join(raw, folder)):
            src, dest = os.path.join(raw, folder, f), os.path.join(res, folder, f)
            if not f.endswith(".xml"):
                shutil.copyfile(src, dest)
                continue
            text = open(src, encoding="utf-8").read()
            text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
            text = rewrite_values(text) if folder.startswith("values") else rewrite_xml(text)
            with open(dest, "w", encoding="utf-8") as out:
                out.write(text)
    shutil.rmtree(raw)

with open(os.path.join(aars, "packages.txt"), "w") as f:
    f.write(":".join(sorted(packages)) + "\n")
with open(os.path.join(aars, "res-dirs.txt"), "w") as f:
    f.write(" ".join("-S " + res for _, res, _ in res_dirs) + "\n")
