/*
 * Stores a list of Integer rows where -1 (incompleto) marks an empty cell, and offers the row and
 * column queries used by the preference generator and the matcher. Rows may differ in length:
 * Concatenar and AgregarElemento grow them, while the fill checks treat a row as a prefix of
 * values followed by empty cells.
 */
import java.util.ArrayList;

public class Matriz {
    
    private ArrayList<ArrayList<Integer>> matriz;
    private int incompleto = -1;
    
    public Matriz(){
        this.matriz = new ArrayList<>();
    }
    
    /**
     * Rows are copied element by element; every row must match the first row's length, and m needs
     * at least one row since m[0] is read first.
     */
    public Matriz(Integer[][] m){
        this.matriz = new ArrayList<>();
        int nc = m[0].length;
        for(int i=0;i<m.length;i++){
            this.matriz.add(new ArrayList<Integer>());
            if(m[i].length!=nc) {
                throw new IllegalArgumentException("Todas las filas deben tener la misma longitud.");
            }
            for(int j=0;j<m[i].length;j++){
                this.matriz.get(i).add(m[i][j]);
            }
        }
    }
    
    public boolean EsMatrizCompleta(){
        for(int i=0;i<this.matriz.size();i++){
            for(int j=0;j<this.matriz.get(i).size();j++){
                if(this.matriz.get(i).get(j)==incompleto){
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * True when, in each row, no value follows an empty cell, e.g. [2,1,-1] passes and [2,-1,1]
     * fails; an empty matrix passes.
     */
    public boolean EsMatrizIncompleta(){
        for(int i=0;i<this.matriz.size();i++){
            boolean incomp=false;
            for(int j=0;j<this.matriz.get(i).size();j++){
                if(!incomp){
                    if(this.matriz.get(i).get(j)==incompleto){
                        incomp=true;
                    }
                }else{
                    if(this.matriz.get(i).get(j)!=incompleto){
                        return false;
                    }
                }
            }
        }
        return true;
    }
    
    public void Iniciar(int cuadrado){
        for(int i=0;i<cuadrado;i++){
            this.matriz.add(new ArrayList<Integer>());
            for(int j=0;j<cuadrado;j++){
                this.matriz.get(i).add(incompleto);
            }
        }
    }
    
    public void Vaciar(){
        for(int i=0;i<this.matriz.size();i++){
            for(int j=0;j<this.matriz.get(i).size();j++){
                this.matriz.get(i).set(j,incompleto);
            }
        }
    }
    
    /**
     * Index of the last non-empty cell of row f; a row with none also gives 0, the same as a row
     * filled only in column 0.
     */
    public int UltimaColumnaCompleta(int f){
        int nr = 0;
        for(int i=0;i<this.matriz.get(f).size();i++){
            if(!(this.matriz.get(f).get(i)==incompleto)){
                nr = i;
            }
        }
        return nr;
    }
    
    /**
     * Appends the columns of m to the right of the existing rows, creating the rows first when the
     * matrix is empty; otherwise the row counts must match.
     */
    public void Concatenar(Integer[][] m){
        if(!(this.matriz.size()==0 || this.matriz.size()==m.length)){
            throw new IllegalArgumentException("Las matrices deben tener el mismo n\u00famero de filas.");
        }
        int nc = m[0].length;
        for(int i=0;i<m.length;i++){
            if(m[i].length!=nc) {
                throw new IllegalArgumentException("Todas las filas deben tener la misma longitud.");
            }
            // Agregar la fila, si no existe ya
            for(int j=0;j<m[i].length;j++){
                if(j==0 && this.matriz.size()==i){
                    this.matriz.add(new ArrayList<Integer>());
                }
                this.matriz.get(i).add(m[i][j]);
            }
        }
    }
    
    public int NumeroFilas(){
        return this.matriz.size();
    }
    
    public ArrayList<Integer> Fila(int f){
        return this.matriz.get(f);
    }
    
    /**
     * Counts the leading filled cells of row f, which is the index of its first empty cell, or its
     * length if it has none.
     */
    public int NumeroColumnas(int f){
        for(int i=0;i<this.matriz.get(f).size();i++){
            if(this.matriz.get(f).get(i)==incompleto){
                return i;
            }
        }
        return this.matriz.get(f).size();
    }
    
    /**
     * Length of the longest row, 0 with no rows.
     */
    public int ColumnasMatriz(){
        int cl = 0;
        if(this.matriz.size()>0){
            for(int i=0;i<this.matriz.size();i++){
                if(cl<this.matriz.get(i).size()){
                    cl = this.matriz.get(i).size();
                }
            }
        }
        return cl;
    }
    
    public Integer Elemento(int f ,int c ){
        return this.matriz.get(f).get(c);
    }
    
    /**
     * Creates empty rows up to f as needed, then appends to the end of row f.
     */
    public void AgregarElemento(int f,Integer elemento){
        for(int r=this.matriz.size();r<=f;r++){
                this.matriz.add(new ArrayList<Integer>());
        }
        this.matriz.get(f).add(elemento);
    }
    
    public void ModificarElemento(int f,int c,Integer nuevo){
        this.matriz.get(f).set(c, nuevo);
    }
    
    /**
     * Pads each value on the left to its column's widest value plus one space; a column holding 5
     * and 12 prints "  5" and " 12".
     */
    public void Print(){
        System.out.println();
        ArrayList<Integer> maximos = new ArrayList<>();
        for(int i=0;i<this.matriz.size();i++){
            ArrayList<Integer> fila = this.matriz.get(i);
            for(int j=0;j<fila.size();j++){
                int tam = Integer.toString(fila.get(j)).length();
                if(j>=maximos.size()){
                    maximos.add(tam);
                }else{
                    if(tam>maximos.get(j)){
                        maximos.set(j,tam);
                    }
                }
            }
        }
        
        for(int i=0;i<this.matriz.size();i++){
            ArrayList<Integer> fila = this.matriz.get(i);
            for(int j=0;j<fila.size();j++){
                for(int s=0;s<maximos.get(j)-Integer.toString(fila.get(j)).length()+1;s++){
                        System.out.print(' ');
                }
                System.out.print(fila.get(j));
            }
            System.out.println();
        }
        System.out.println();
    }
    
    public int Incompleto(){
        return this.incompleto;
    }
    
}
