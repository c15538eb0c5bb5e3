#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

Maven puts no AAR on a class path and links no resources, so this script, for every AAR that
maven-dependency-plugin copied to target/aars:
  - extracts its classes.jar (and libs/*.jar) into target/classes, where kotlinc, javac and
    surefire see them;
  - copies its res/ to target/aar-res/NAME, rewritten into a form that Debian's aapt v1 reads;
then links src/main/res with those folders against framework-res.apk, writing R.java for the app
and each library package into target/generated-sources/r, the resource apk target/resources.ap_,
and com/android/tools/test_config.properties, which Robolectric reads from the class path.
"""
import glob, io, os, re, shutil, subprocess, zipfile

TARGET = "target"
CLASSES = os.path.join(TARGET, "classes")
R_DIR = os.path.join(TARGET, "generated-sources", "r")
AAR_RES = os.path.join(TARGET, "aar-res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = "src/main/AndroidManifest.xml"
PACKAGE = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)


def extract_classes(jar_bytes):
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as jar:
        for name in jar.namelist():
            if not name.endswith("/") and not name.upper().startswith("META-INF/MANIFEST"):
                path = os.path.join(CLASSES, name)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(jar.read(name))


def unpack(aar, packages, res_dirs):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                extract_classes(z.read(entry))
        manifest = z.read("AndroidManifest.xml").decode()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        res = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
        if not res:
            return
        out = os.path.join(AAR_RES, name)
        for entry in res:
            folder = entry.split("/")[1]
            version = re.search(r"-v(\d+)$", folder)
            if version and int(version.group(1)) >= 30:
                continue
            path = os.path.join(out, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(z.read(entry))
        res_dirs.append(os.path.join(out, "res"))


def rewrite(res_dirs):
    """Rewrites the aapt2-era forms that aapt v1 cannot read."""
    files = [f for d in res_dirs for f in glob.glob(os.path.join(d, "*", "*.xml"))]
    macros = {}
    for path in files:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path).read()):
            macros[m.group(1)] = m.group(2).strip()
    for path in files:
        text = original = open(path).read()
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        for _ in range(3):
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r"<id name=", '<item type="id" name=', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                      r'<item type="dimen" name="\1">\2</item>', text)
        text = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
        if os.path.basename(os.path.dirname(path)).startswith("layout"):
            text = text.replace('"@id/', '"@+id/')
        if text != original:
            with open(path, "w") as f:
                f.write(text)


def lstar_stub():
    """A tiny package named android holding only android:lStar (API 31), at its real id."""
    base = os.path.join(TARGET, "lstar")
    os.makedirs(os.path.join(base, "res", "values"), exist_ok=True)
    with open(os.path.join(base, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>')
    with open(os.path.join(base, "res", "values", "public.xml"), "w") as f:
        f.write('<resources><attr name="lStar" format="float"/>'
                '<public type="attr" name="lStar" id="0x01010647"/></resources>')
    apk = os.path.join(base, "lstar.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(base, "AndroidManifest.xml"),
                    "-S", os.path.join(base, "res"), "-F", apk], check=True)
    return apk


def main():
    shutil.rmtree(AAR_RES, ignore_errors=True)
    shutil.rmtree(R_DIR, ignore_errors=True)
    os.makedirs(R_DIR)
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        unpack(aar, packages, res_dirs)
    rewrite(res_dirs)
    # material and appcompat first, so that their definitions win over older libraries'.
    res_dirs.sort(key=lambda d: (not "material" in d, not "appcompat" in d, d))
    apk = os.path.join(TARGET, "resources.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", MANIFEST, "-I", FRAMEWORK, "-I", lstar_stub(), "-J", R_DIR, "-F", apk,
               "-S", "src/main/res"]
    for d in res_dirs:
        command += ["-S", d]
    if os.path.isdir("src/main/assets"):
        command += ["-A", "src/main/assets"]
    extra = sorted(set(p for p in packages if p != PACKAGE))
    command += ["--extra-packages", ":".join(extra)]
    subprocess.run(command, check=True)
    config = os.path.join(CLASSES, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (os.path.abspath(apk), os.path.abspath(MANIFEST), PACKAGE))


if __name__ == "__main__":
    main()
