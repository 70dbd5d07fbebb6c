#!/usr/bin/env python3
"""Called by pom.xml in generate-sources: unpacks the AARs that Maven resolved, puts their classes
on the class path (test-only AARs on the test class path), links the app's resources and the AARs'
with Debian's aapt into target/app.ap_ and writes R.java for the app and for each library.
Usage: resources.py <project dir> <target dir>"""
import os
import re
import subprocess
import sys
import zipfile

base, target = sys.argv[1:3]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def aar_list(name):
    text = open(os.path.join(target, name)).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                jar = os.path.join(target, "aar", "tmp.jar")
                os.makedirs(os.path.dirname(jar), exist_ok=True)
                with open(jar, "wb") as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(jar) as j:
                    j.extractall(dest, [n for n in j.namelist() if not n.startswith("META-INF/")])


# aapt 10 rejects some of what aapt2 accepts; each rule rewrites one such form.
VALUE_FIXES = [
    (re.compile(r'<id name="([^"]+)"\s*(/>|>\s*</id>)'), r'<item type="id" name="\1"/>'),
    (re.compile(r'<dimen name="([^"]+)">([^<]*%)</dimen>'), r'<item type="dimen" format="fraction" name="\1">\2</item>'),
    (re.compile(r'<attr name="(android:[^"]+)" format="[^"]*"'), r'<attr name="\1"'),
    (re.compile(r'<attr format="[^"]*" name="(android:[^"]+)"'), r'<attr name="\1"'),
]


def unpack_res(aar):
    """Returns (package, res folder or None, R.txt text) of one AAR."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, "aar", name)
    with zipfile.ZipFile(aar) as z:
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        symbols = z.read("R.txt").decode() if "R.txt" in z.namelist() else ""
        entries = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        for entry in entries:
            folder = entry.split("/")[1]
            version = re.search(r"-v(\d+)", folder)
            if version and int(version.group(1)) >= 30:
                continue
            data = z.read(entry)
            if entry.endswith(".xml"):
                text = data.decode("utf-8")
                if folder.startswith("values"):
                    for pattern, replacement in VALUE_FIXES:
                        text = pattern.sub(replacement, text)
                elif folder.startswith("layout"):
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode("utf-8")
            path = os.path.join(out, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(data)
    res = os.path.join(out, "res")
    return package, res if os.path.isdir(res) else None, symbols


def parse_symbols(text):
    symbols = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_r(package, keys, values, gen):
    classes = {}
    for kind, name in sorted(keys):
        if (kind, name) in values:
            java_type, value = values[(kind, name)]
            classes.setdefault(kind, []).append("    public static %s %s = %s;" % (java_type, name, value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind, fields in classes.items():
        lines += ["  public static final class %s {" % kind] + fields + ["  }"]
    lines.append("}")
    path = os.path.join(gen, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    main_aars = aar_list("aar-main.txt")
    test_aars = [a for a in aar_list("aar-test.txt") if a not in main_aars]
    for aar in main_aars:
        unpack_classes(aar, os.path.join(target, "classes"))
    for aar in test_aars:
        unpack_classes(aar, os.path.join(target, "test-classes"))
    libraries = [unpack_res(aar) for aar in main_aars]
    gen = os.path.join(target, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-S", os.path.join(base, "src/main/res")]
    for _, res, _ in libraries:
        if res:
            command += ["-S", res]
    command += ["-I", FRAMEWORK, "-J", gen, "--output-text-symbols", target, "-F", os.path.join(target, "app.ap_")]
    subprocess.run(command, check=True)
    values = parse_symbols(open(os.path.join(target, "R.txt")).read())
    packages = {}
    for package, _, symbols in libraries:
        packages.setdefault(package, set()).update(parse_symbols(symbols).keys())
    for package, keys in packages.items():
        write_r(package, keys, values, gen)


main()
